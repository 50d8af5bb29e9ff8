package com.quadeto.mortgage.utils;

import com.quadeto.mortgage.exceptions.ValidateException;
import com.quadeto.mortgage.model.JNCPropertiesHolder;
import com.quadeto.mortgage.model.Message;

/**
 * Each check returns silently on success and otherwise throws ValidateException carrying a Message
 * with the formatted text.
 */
public class VUtil {
	private static String MUST_LAGER = "第%d个参数 %s : %s---->%s 必须大于%s";
	private static String NOT_SMALL = "第%d个参数 %s : %s---->%s不能小于%s";
	private static String MUSE_IN="第%d个参数 %s:%s--->'%s' 必须在 %s 之中";
	
	/**
	 * 判断某个值是否在一个 int 的 array里
	 * @param index	指定的参数索引
	 * @param value	传入的房贷参数
	 * @param args	支持的房贷枚举
	 */
	public static void inEnum(int index,Integer value,int... args){
		StringBuffer sb=new StringBuffer();
		for(int enu:args){
			sb.append(","+enu);
			// Unboxes value each pass, so a null value throws NullPointerException instead of
			// ValidateException.
			if(value==enu)return;
		}
		// Strips the leading comma, e.g. args 1,2,3 list as "1,2,3". With no args every value
		// fails and the list is empty.
		String envSet=sb.toString().replaceFirst(",", "");
		throw new ValidateException(new Message(0d, 0d, 1, String.format(MUSE_IN, index+1,
				JNCPropertiesHolder.cnName(index),JNCPropertiesHolder.fieldName(index),value,envSet)));
	}
	

	/**
	 * 判断某个值是否大于另一个
	 * @param index	指定的参数索引
	 * @param value	传入的房贷参数
	 * @param minValue	下限值
	 */
	public static void lagerThan(int index,Double value,Double minValue){
		// Unboxing means a null value or minValue throws NullPointerException. A NaN value always
		// fails.
		if(value>minValue)return;
		throw new ValidateException(new Message(0d, 0d, 1, String.format(MUST_LAGER, index+1,JNCPropertiesHolder.cnName(index),JNCPropertiesHolder.fieldName(index),value,minValue)));
	}
	
	/**
	 * 判断某个值是否不小于另一个
	 * @param index	指定的参数索引
	 * @param value	传入的房贷参数
	 * @param minValue	下限值
	 */
	public static void lagerEq(int index,Double value,Double minValue){
		if(value>=minValue)return;
		throw new ValidateException(new Message(0d, 0d, 1, String.format(NOT_SMALL, index+1,JNCPropertiesHolder.cnName(index),JNCPropertiesHolder.fieldName(index),value,minValue)));

	}
	


	/**
	 * 判断某个值是否大于另一个
	 * @param index	指定的参数索引
	 * @param value	传入的房贷参数
	 * @param minValue	下限值
	 */
	public static void lagerThan(int index,Integer value,Integer minValue){
		// Unboxed comparison; Integer identity is not involved, but null still throws.
		if(value>minValue)return;
		throw new ValidateException(new Message(0d, 0d, 1, String.format(MUST_LAGER, index+1,JNCPropertiesHolder.cnName(index),JNCPropertiesHolder.fieldName(index),value,minValue)));
	}
	
	/**
	 * 判断某个值是否不小于另一个
	 * @param index	指定的参数索引
	 * @param value	传入的房贷参数
	 * @param minValue	下限值
	 */
	public static void lagerEq(int index,Integer value,Integer minValue){
		if(value>=minValue)return;
		throw new ValidateException(new Message(0d, 0d, 1, String.format(NOT_SMALL, index+1,JNCPropertiesHolder.cnName(index),JNCPropertiesHolder.fieldName(index),value,minValue)));
	}
}
