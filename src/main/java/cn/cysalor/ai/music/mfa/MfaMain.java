package cn.cysalor.ai.music.mfa;

import java.io.UnsupportedEncodingException;

/**
 * 功能:有一堆音频文件，通过音频文件的描述来描述这些音频文件的特征.
 * 
 * <p>
 * 例如展示出：艺术家或创作者，分类，风格等， 暴露：歌名，歌词，OST，年份，国家等
 * 
 */
public class MfaMain {

	/**
	 * Runs name analysis on one fixed sample file name and prints the names it found.
	 */
	public static void main(String[] args) {
		

		// 初始化音频文件名称
		String filename = "小泽征尔 - Pyotr Ilyich Tchaikovsky： Swan Lake - Act 1 - No. 2. Valse - Tempo di valse";
		try {

			// 进行名称分析
			System.out.println(MfaAnalysis.NamesAnalysis(filename));

		}  catch (UnsupportedEncodingException e) {

			e.printStackTrace();
		}

	}

}
