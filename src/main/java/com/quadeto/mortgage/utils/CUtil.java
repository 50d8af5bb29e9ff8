/*
 * Parses string parameters into Integer or Double values; a parse failure becomes a
 * NumberFormatException naming the parameter's 1-based position, its two labels from
 * JNCPropertiesHolder and the raw text.
 */
package com.quadeto.mortgage.utils;

import com.quadeto.mortgage.model.JNCPropertiesHolder;

public class CUtil {
	static String NOT_INT="第%d个参数 %s:%s--> '%s' 不是一个整数值";
	static String NOT_DOUBLE="第%d个参数 %s:%s--> '%s' 不是一个数字值";

	public static Integer converInt(String strValue,int index) throws NumberFormatException {
		try {
			return Integer.parseInt(strValue);
		}catch (NumberFormatException ex){
			// Position is index+1, so index 0 is reported as parameter 1; a null strValue also
			// lands here and shows as 'null'.
			throw new NumberFormatException(String.format(NOT_INT,index+1,JNCPropertiesHolder.fieldName(index),JNCPropertiesHolder.cnName(index),strValue));
		}
	}

	public static Integer converInt(String[] properties,int index) throws NumberFormatException {
		// A bad index throws ArrayIndexOutOfBoundsException, unwrapped.
		return converInt(properties[index], index);
	}

	public static Double converDouble(String[] properties,int index) throws NumberFormatException {
		return converDouble(properties[index], index);
	}

	public static Double converDouble(String strValue,int index) throws NumberFormatException {
		try {
			return Double.parseDouble(strValue);
		}catch (NumberFormatException ex){
			throw new NumberFormatException(String.format(NOT_DOUBLE,index+1,JNCPropertiesHolder.fieldName(index),JNCPropertiesHolder.cnName(index),strValue));
		}
	}
}
