/*
 * Builds one JNCreditBusinessModel from fixed literal arguments and prints what its getResult
 * returns.
 */
import com.quadeto.mortgage.model.JNCreditBusinessModel;

import java.io.IOException;

public class Entry {

    public static void main(String[] args) throws IOException {
        // Arguments are positional, so their order must match the constructor's.
        JNCreditBusinessModel jnCreditBusinessModel = new JNCreditBusinessModel(0,0,1,0,0,0,0,0,0,1,800000.00,939600.00,2040000.00,208422.00,0.00,0.151738148,2,2,2,0,34,0,2,0,0,3,0,1,0,1,0.5942,0.00,0.00,0.00,1072600.00,0.7);
        System.out.println(jnCreditBusinessModel.getResult());
    }

}
