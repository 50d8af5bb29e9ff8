/*
 * Holds shared constants: a data file name, the integer 1000 and four comparison operator strings.
 */
package com.quadeto.mortgage.constants;

public class Constants {

    public static final String FILENAME = "data.txt";

    public static final int E3 = 1000;

    public static final String LAGER_EQ = ">=";

    public static final String LAGER = ">";

    public static final String SMALL_EQ = "<=";

    public static final String SMALL = "<";

}
