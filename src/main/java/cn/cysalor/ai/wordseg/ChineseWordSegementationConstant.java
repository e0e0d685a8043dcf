/*
 * Holds one public static tag string, which is not final and can be reassigned.
 */
package cn.cysalor.ai.wordseg;

public class ChineseWordSegementationConstant {
		public static String CHARA_PERSON_NAME = "Nh"; //人名  
}
