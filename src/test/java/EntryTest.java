/*
 * Runs the model on one baseline application (ENTRY), changing single positions to cover each
 * outcome: validation errors, refusals, the range, and the collateral cutoff. It also checks that
 * Entry.main prints the baseline's range and that CUtil's parse errors name the failing field.
 */
import com.quadeto.mortgage.model.JNCreditBusinessModel;
import com.quadeto.mortgage.utils.CUtil;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class EntryTest {

    /** Entry's parameters, in the constructor's order. */
    private static final Object[] ENTRY = {0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 800000.00, 939600.00, 2040000.00,
            208422.00, 0.00, 0.151738148, 2, 2, 2, 0, 34, 0, 2, 0, 0, 3, 0, 1, 0, 1, 0.5942, 0.00, 0.00, 0.00,
            1072600.00, 0.7};

    /** Entry's application with the given (position, value) pairs changed, run through getResult(). */
    private static String result(Object... changes) throws Exception {
        // Cloning keeps ENTRY unchanged between calls. Each new value must have the boxed type of
        // its parameter (300500d, not 300500), or reflection rejects it.
        Object[] args = ENTRY.clone();
        for (int i = 0; i < changes.length; i += 2) {
            args[(Integer) changes[i]] = changes[i + 1];
        }
        // Relies on the model having exactly one public constructor, so that index 0 is the
        // 36-parameter one.
        return ((JNCreditBusinessModel) JNCreditBusinessModel.class.getConstructors()[0].newInstance(args))
                .getResult().toString();
    }

    @Test
    public void entryPrintsTheRange() throws Exception {
        // System.out is swapped to capture Entry's output and restored in finally, even if main
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Entry.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertEquals("Success,284000.0, 355000.0", printed.toString("UTF-8").trim());
    }

    @Test
    public void refusalRules() throws Exception {
        // Each refusal names the first rule hit and prints the limit as it was written in
        // refuseRules, for example ">=1" from an Integer limit.
        assertEquals("Error,第1个参数 是否命中黑名单:blacklist---->1 满足拒绝条件 >=1", result(0, 1));
        assertEquals("Error,第10个参数 是否持有营业执照:businessLicense---->0 满足拒绝条件 <1", result(9, 0));
        assertEquals("Error,第16个参数 负债收入比:debtRatio---->0.71 满足拒绝条件 >0.7", result(15, 0.71));
        assertEquals("Success,284000.0, 355000.0", result(20, 65));
        assertEquals("Error,第21个参数 年龄:age---->66 满足拒绝条件 >65", result(20, 66));
    }

    @Test
    public void checksComeBeforeRefusals() throws Exception {
        // Setting blacklist to 1 together with an invalid houseType shows that check reports
        // houseType before the blacklist refusal is tried.
        assertEquals("Error,第17个参数 房产类型:houseType--->'5' 必须在 1,2,3 之中", result(0, 1, 16, 5));
        assertEquals("Error,第11个参数 申请金额 : applyAmount---->0.0 必须大于0.0", result(10, 0d));
        assertEquals("Error,第21个参数 年龄 : age---->17不能小于18", result(20, 17));
    }

    @Test
    public void rangeTakesTheLeastAndSoftFactorsLowerBottom() throws Exception {
        // Changing applyAmount or annualTurnover makes it the least cap: 300500 becomes a top of
        // 300000 and a bottom of 240000 at risk 2.
        assertEquals("Success,240000.0, 300000.0", result(10, 300500d));
        assertEquals("Success,160000.0, 200000.0", result(11, 200900d));
        // houseType 1 and cardUsage exactly 0.5 clear both risk points, so the bottom equals the
        // top.
        assertEquals("Success,355000.0, 355000.0", result(16, 1, 30, 0.5));
        assertEquals("Success,106000.0, 355000.0", result(2, 0, 25, 4, 27, 2, 31, 1d, 32, 1d));
    }

    @Test
    public void collateralLeavingNothingIsRefused() throws Exception {
        assertEquals("Error,抵押可贷额度不足", result(34, 1427500d));
    }

    @Test
    public void parseFailureNamesTheFieldAtItsPosition() {
        try {
            // converInt reads the element at the given index of the array, so index 2 is the "x"
            // in third place.
            CUtil.converInt(new String[]{"0", "0", "x"}, 2);
            fail();
        } catch (NumberFormatException e) {
            assertEquals("第3个参数 localHousehold:是否本地户籍--> 'x' 不是一个整数值", e.getMessage());
        }
        try {
            // A comma decimal is not accepted, and the error reports the 1-based position 36.
            CUtil.converDouble("1,5", 35);
            fail();
        } catch (NumberFormatException e) {
            assertEquals("第36个参数 mortgageRate:抵押率--> '1,5' 不是一个数字值", e.getMessage());
        }
    }
}
