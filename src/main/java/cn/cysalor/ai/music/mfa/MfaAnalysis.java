package cn.cysalor.ai.music.mfa;

import cn.cysalor.ai.wordseg.ChineseWordSegementationConstant;
import cn.cysalor.ai.wordseg.ChineseWordSegmentation;
import cn.cysalor.ih.imq.Tools;
import cn.cysalor.tools.StringTools;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * MfaAnalysis 为 MfaMain 的各种分析功能
 * 
 * @NamesAnalysis 名称分析
 */
public class MfaAnalysis {

	/**
	 * 名称分析
	 * 
	 * @param filename
	 * @return 找到的所有人名
	 * @throws UnsupportedEncodingException
	 */
	public static List<String> NamesAnalysis(String filename) throws UnsupportedEncodingException {

		// 分隔名字
		String[] nameSeg = NameSegment(filename);

		// 用于保存所有可能姓名的list
		List<String> NameList = new ArrayList<String>();

		// 遍历处理分隔名称(如果名称是汉字)
		for (String str : nameSeg) {

			// Trimming removes the spaces left around each separator by the split.
			String desStr = str.trim();

			// 判断是否为正常名称(如果名称是汉字)
			// Segments without Chinese characters are skipped and never reach the segmenter.
			if (StringTools.isContainChinese(desStr)) {

				// 初始化分词器
				ChineseWordSegmentation c = new ChineseWordSegmentation();

				List<String> list = c.getSegmentaion(desStr);

				for (String listStr : list) {
					// 识别人名
					if (listStr.contains(ChineseWordSegementationConstant.CHARA_PERSON_NAME)) {

						// 获取人名
						String word = listStr.split("]")[0].replace("[", "");

						NameList.add(word);

					}
				}
			}
		}
		return NameList;
	}

	/**
	 * 分隔获取作者等名称
	 * 
	 * @param filename
	 * @return
	 */
	private static String[] NameSegment(String filename) {
		// The properties file is loaded again on every call.
		Properties properties = Tools.loadProperties(MfaConstants.MFA_CONFIG_FILE);
		String symbolStr = properties.getProperty(MfaConstants.NAME_SPILT_SYMBOL);
		// The configured symbols form one regex character class, so each single character splits.
		// For example, "-：" splits "a - b： c" into "a ", " b" and " c". A missing key gives the
		// class "[null]".
		return filename.split("[" + symbolStr + "]");
	}

}
