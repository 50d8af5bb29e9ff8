/*
 * Screens a property-mortgage business loan application given as 36 positional values, and either
 * refuses it or returns a loan range. getResult runs three stages in a fixed order: range checks
 * in check, hard refusal rules in refuseRules, then the range calculation. The first two stages
 * stop at their first failure by throwing ValidateException, and getResult returns the Message
 * that exception carries. Each rule passes the parameter's zero-based constructor position as its
 * index, so the field order, the constructor order and those indices must stay aligned.
 */
package com.quadeto.mortgage.model;

import com.quadeto.mortgage.anno.CnName;
import com.quadeto.mortgage.anno.NotField;
import com.quadeto.mortgage.constants.Constants;
import com.quadeto.mortgage.exceptions.ValidateException;
import com.quadeto.mortgage.utils.VUtil;

/**
 * 房产抵押经营贷预审: the fields are the positional parameters, in order.
 */
public class JNCreditBusinessModel {

    /**
     * Filled in order with the 1-based position, the Chinese name, the field name, the value, the
     * operator and the limit, for example "第16个参数 负债收入比:debtRatio---->0.71 满足拒绝条件 >0.7".
     */
    @NotField
    private static final String REFUSE = "第%d个参数 %s:%s---->%s 满足拒绝条件 %s%s";

    @CnName("是否命中黑名单")
    private Integer blacklist;

    @CnName("是否被法院强制执行")
    private Integer courtExecuted;

    /**
     * Not a refusal rule; 0 only adds one risk point, which lowers the bottom of the range.
     */
    @CnName("是否本地户籍")
    private Integer localHousehold;

    @CnName("当前是否逾期")
    private Integer currentOverdue;

    @CnName("是否有呆账")
    private Integer badDebt;

    @CnName("是否涉诉")
    private Integer lawsuit;

    @CnName("是否有欺诈记录")
    private Integer fraud;

    @CnName("房产是否被查封")
    private Integer houseSealed;

    @CnName("房产是否有权属争议")
    private Integer houseDispute;

    @CnName("是否持有营业执照")
    private Integer businessLicense;

    @CnName("申请金额")
    private Double applyAmount;

    @CnName("企业年营业额")
    private Double annualTurnover;

    @CnName("房产评估价")
    private Double houseValue;

    @CnName("家庭年收入")
    private Double annualIncome;

    @CnName("其他贷款余额")
    private Double otherLoanBalance;

    /**
     * Refused above 0.7; 0.7 itself passes.
     */
    @CnName("负债收入比")
    private Double debtRatio;

    // 1 住宅 2 商铺 3 写字楼
    @CnName("房产类型")
    private Integer houseType;

    // 1 未婚 2 已婚 3 离异 4 丧偶
    @CnName("婚姻状况")
    private Integer maritalStatus;

    // 1 研究生 2 本科 3 大专 4 高中及以下
    @CnName("学历")
    private Integer education;

    @CnName("近两年贷款逾期次数")
    private Integer loanOverdueTimes;

    /**
     * Must be at least 18 to pass check and is refused only above 65, so 65 still succeeds.
     */
    @CnName("年龄")
    private Integer age;

    @CnName("最长逾期期数")
    private Integer maxOverdueTerms;

    @CnName("名下房产套数")
    private Integer houseCount;

    @CnName("对外担保笔数")
    private Integer guaranteeCount;

    @CnName("未结清贷款机构数")
    private Integer loanInstitutions;

    /**
     * Above 6 is refused, and 4 to 6 adds one risk point.
     */
    @CnName("近半年征信查询次数")
    private Integer queryTimes;

    @CnName("近两年信用卡逾期次数")
    private Integer cardOverdueTimes;

    // 1 本人 2 夫妻共有 3 与他人共有
    @CnName("产权归属")
    private Integer houseOwner;

    @CnName("信用卡异常张数")
    private Integer abnormalCards;

    // 1 先息后本 2 等额本息
    @CnName("还款方式")
    private Integer repayMethod;

    /**
     * Above 0.9 is refused, and above 0.5 up to 0.9 adds one risk point.
     */
    @CnName("信用卡使用率")
    private Double cardUsage;

    @CnName("对外担保金额")
    private Double guaranteeAmount;

    @CnName("小额贷款余额")
    private Double smallLoanBalance;

    @CnName("当前逾期金额")
    private Double overdueAmount;

    @CnName("房产抵押余额")
    private Double mortgageBalance;

    /**
     * Multiplies houseValue to give the collateral cap before the existing mortgageBalance is
     * subtracted; check requires it to be above 0.
     */
    @CnName("抵押率")
    private Double mortgageRate;

    /**
     * Arguments are positional, and position n here is the index n used by check and refuseRules.
     */
    public JNCreditBusinessModel(Integer blacklist, Integer courtExecuted, Integer localHousehold,
                                 Integer currentOverdue, Integer badDebt, Integer lawsuit, Integer fraud,
                                 Integer houseSealed, Integer houseDispute, Integer businessLicense,
                                 Double applyAmount, Double annualTurnover, Double houseValue,
                                 Double annualIncome, Double otherLoanBalance, Double debtRatio,
                                 Integer houseType, Integer maritalStatus, Integer education,
                                 Integer loanOverdueTimes, Integer age, Integer maxOverdueTerms,
                                 Integer houseCount, Integer guaranteeCount, Integer loanInstitutions,
                                 Integer queryTimes, Integer cardOverdueTimes, Integer houseOwner,
                                 Integer abnormalCards, Integer repayMethod, Double cardUsage,
                                 Double guaranteeAmount, Double smallLoanBalance, Double overdueAmount,
                                 Double mortgageBalance, Double mortgageRate) {
        this.blacklist = blacklist;
        this.courtExecuted = courtExecuted;
        this.localHousehold = localHousehold;
        this.currentOverdue = currentOverdue;
        this.badDebt = badDebt;
        this.lawsuit = lawsuit;
        this.fraud = fraud;
        this.houseSealed = houseSealed;
        this.houseDispute = houseDispute;
        this.businessLicense = businessLicense;
        this.applyAmount = applyAmount;
        this.annualTurnover = annualTurnover;
        this.houseValue = houseValue;
        this.annualIncome = annualIncome;
        this.otherLoanBalance = otherLoanBalance;
        this.debtRatio = debtRatio;
        this.houseType = houseType;
        this.maritalStatus = maritalStatus;
        this.education = education;
        this.loanOverdueTimes = loanOverdueTimes;
        this.age = age;
        this.maxOverdueTerms = maxOverdueTerms;
        this.houseCount = houseCount;
        this.guaranteeCount = guaranteeCount;
        this.loanInstitutions = loanInstitutions;
        this.queryTimes = queryTimes;
        this.cardOverdueTimes = cardOverdueTimes;
        this.houseOwner = houseOwner;
        this.abnormalCards = abnormalCards;
        this.repayMethod = repayMethod;
        this.cardUsage = cardUsage;
        this.guaranteeAmount = guaranteeAmount;
        this.smallLoanBalance = smallLoanBalance;
        this.overdueAmount = overdueAmount;
        this.mortgageBalance = mortgageBalance;
        this.mortgageRate = mortgageRate;
    }

    /**
     * 参数校验, 拒绝规则, 再算可贷区间; 第一个失败即返回其原因.
     */
    public Message getResult() {
        // check runs before refuseRules, so an out-of-range value is reported even when a refusal
        // rule would also match it.
        try {
            check();
            refuseRules();
        } catch (ValidateException e) {
            return e.obj;
        }
        // With 2040000 × 0.7 − 1072600 this gives 355400; it goes negative when existing mortgages
        // exceed the allowed share.
        double collateral = houseValue * mortgageRate - mortgageBalance;
        // The top of the range is the least of the requested amount, the collateral and the annual
        // turnover, rounded down. For 800000, 355400 and 939600 that is 355400, which becomes
        // 355000.
        double top = floorE3(Math.min(applyAmount, Math.min(collateral, annualTurnover)));
        // Collateral below one E3 step rounds down to 0 and is refused here too: a balance of
        // 1427500 leaves 500 and returns status 1.
        if (top <= 0) {
            return new Message(0d, 0d, 1, "抵押可贷额度不足");
        }
        // Counts up to seven soft factors; each one takes 10% of the top off the bottom of the
        // range.
        int risk = 0;
        if (localHousehold == 0) risk++;
        if (houseType != 1) risk++;
        if (queryTimes > 3) risk++;
        if (houseOwner != 1) risk++;
        if (cardUsage > 0.5) risk++;
        if (guaranteeAmount > 0) risk++;
        if (smallLoanBalance > 0) risk++;
        // With houseType 2 and cardUsage 0.5942 the risk is 2, so the bottom is 355000 × 8 / 10 =
        // 284000. Seven factors give 355000 × 3 / 10 = 106500, which becomes 106000.
        return new Message(top, floorE3(top * (10 - risk) / 10), 0, null);
    }

    /**
     * Rounds down to a multiple of Constants.E3, so a top that is already a multiple stays
     * unchanged.
     */
    private static double floorE3(double amount) {
        return Math.floor(amount / Constants.E3) * Constants.E3;
    }

    /**
     * Each VUtil call takes the parameter's position first, then the value and the allowed enum
     * values or the bound. The first value that fails ends the screening.
     */
    private void check() {
        VUtil.inEnum(0, blacklist, 0, 1);
        VUtil.inEnum(1, courtExecuted, 0, 1);
        VUtil.inEnum(2, localHousehold, 0, 1);
        VUtil.inEnum(3, currentOverdue, 0, 1);
        VUtil.inEnum(4, badDebt, 0, 1);
        VUtil.inEnum(5, lawsuit, 0, 1);
        VUtil.inEnum(6, fraud, 0, 1);
        VUtil.inEnum(7, houseSealed, 0, 1);
        VUtil.inEnum(8, houseDispute, 0, 1);
        VUtil.inEnum(9, businessLicense, 0, 1);
        VUtil.lagerThan(10, applyAmount, 0d);
        VUtil.lagerEq(11, annualTurnover, 0d);
        VUtil.lagerThan(12, houseValue, 0d);
        VUtil.lagerEq(13, annualIncome, 0d);
        VUtil.lagerEq(14, otherLoanBalance, 0d);
        VUtil.lagerEq(15, debtRatio, 0d);
        VUtil.inEnum(16, houseType, 1, 2, 3);
        VUtil.inEnum(17, maritalStatus, 1, 2, 3, 4);
        VUtil.inEnum(18, education, 1, 2, 3, 4);
        VUtil.lagerEq(19, loanOverdueTimes, 0);
        VUtil.lagerEq(20, age, 18);
        VUtil.lagerEq(21, maxOverdueTerms, 0);
        VUtil.lagerThan(22, houseCount, 0);
        VUtil.lagerEq(23, guaranteeCount, 0);
        VUtil.lagerEq(24, loanInstitutions, 0);
        VUtil.lagerEq(25, queryTimes, 0);
        VUtil.lagerEq(26, cardOverdueTimes, 0);
        VUtil.inEnum(27, houseOwner, 1, 2, 3);
        VUtil.lagerEq(28, abnormalCards, 0);
        VUtil.inEnum(29, repayMethod, 1, 2);
        VUtil.lagerEq(30, cardUsage, 0d);
        VUtil.lagerEq(31, guaranteeAmount, 0d);
        VUtil.lagerEq(32, smallLoanBalance, 0d);
        VUtil.lagerEq(33, overdueAmount, 0d);
        VUtil.lagerEq(34, mortgageBalance, 0d);
        VUtil.lagerThan(35, mortgageRate, 0d);
    }

    /**
     * Runs only after every value has passed check. Rules are tried in position order, so the
     * lowest-numbered matching rule is the one reported.
     */
    private void refuseRules() {
        refuseWhen(0, blacklist, Constants.LAGER_EQ, 1);
        refuseWhen(1, courtExecuted, Constants.LAGER_EQ, 1);
        refuseWhen(3, currentOverdue, Constants.LAGER_EQ, 1);
        refuseWhen(4, badDebt, Constants.LAGER_EQ, 1);
        refuseWhen(5, lawsuit, Constants.LAGER_EQ, 1);
        refuseWhen(6, fraud, Constants.LAGER_EQ, 1);
        refuseWhen(7, houseSealed, Constants.LAGER_EQ, 1);
        refuseWhen(8, houseDispute, Constants.LAGER_EQ, 1);
        refuseWhen(9, businessLicense, Constants.SMALL, 1);
        refuseWhen(15, debtRatio, Constants.LAGER, 0.7);
        refuseWhen(19, loanOverdueTimes, Constants.LAGER, 6);
        refuseWhen(20, age, Constants.LAGER, 65);
        refuseWhen(21, maxOverdueTerms, Constants.LAGER_EQ, 3);
        refuseWhen(23, guaranteeCount, Constants.LAGER, 3);
        refuseWhen(24, loanInstitutions, Constants.LAGER, 5);
        refuseWhen(25, queryTimes, Constants.LAGER, 6);
        refuseWhen(26, cardOverdueTimes, Constants.LAGER, 6);
        refuseWhen(28, abnormalCards, Constants.LAGER_EQ, 1);
        refuseWhen(30, cardUsage, Constants.LAGER, 0.9);
        refuseWhen(33, overdueAmount, Constants.LAGER, 0d);
    }

    /**
     * value 按 op 与 limit 比较成立时拒绝.
     */
    private void refuseWhen(int index, Number value, String op, Number limit) {
        // Integer and Double inputs are compared as doubles, so an Integer limit such as 65 works
        // against an Integer age.
        double v = value.doubleValue();
        double l = limit.doubleValue();
        boolean refused;
        // Any operator other than the three listed, including Constants.SMALL, is treated as
        // strictly less than.
        switch (op) {
            case Constants.LAGER_EQ: refused = v >= l; break;
            case Constants.LAGER: refused = v > l; break;
            case Constants.SMALL_EQ: refused = v <= l; break;
            default: refused = v < l;
        }
        // The Message uses status 1 and names the parameter by its 1-based position and its field
        // name. JNCPropertiesHolder looks both up by the same zero-based index.
        if (refused) {
            throw new ValidateException(new Message(0d, 0d, 1, String.format(REFUSE, index + 1,
                    JNCPropertiesHolder.cnName(index), JNCPropertiesHolder.fieldName(index), value, op, limit)));
        }
    }
}
