/*
 * Runs the Chinese word segmenter over a text and keeps each word whose tagged form contains the
 * person-name tag, printing it and storing it as a [name,xxx] entry.
 */
package cn.cysalor.ai.music;

import cn.cysalor.ai.wordseg.ChineseWordSegementationConstant;
import cn.cysalor.ai.wordseg.ChineseWordSegmentation;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 音频描述处理类
 * 
 *
 */
public class MusicDscpHandleImpl {

	/**
	 * Segments the text and gathers words tagged as person names. Returns a MusicDscp holding the
	 * text and one [name,xxx] entry for each person name.
	 */
	public MusicDscp musicDscpHandle(String dscpStr) {

		MusicDscp dscp = new MusicDscp();
		// Set before segmenting, so the text is kept even when segmentation fails with an encoding
		// error.
		dscp.discription = dscpStr;
		
		try {
			
			// 初始化分词器
			ChineseWordSegmentation c = new ChineseWordSegmentation();
			List<String> list = c.getSegmentaion(dscpStr);
			
			Map<String, List<String>> WordSegAnalysisMap = new HashMap<String, List<String>>();
			// Registers the list up front, so the lookup at 96 and at 105 never returns null.
			WordSegAnalysisMap.put(ChineseWordSegementationConstant.CHARA_PERSON_NAME, new ArrayList<String>());
			
			
			for(String str : list){
					
					// 识别人名
					if(str.contains(ChineseWordSegementationConstant.CHARA_PERSON_NAME)){
						
						// 获取人名
						String word = str.split("]")[0].replace("[", "");
						
						List<String> charaList = WordSegAnalysisMap.get(ChineseWordSegementationConstant.CHARA_PERSON_NAME);
						charaList.add(word);
						
						System.out.println(word);
						
					}
					
					
			}
			// For example, found names A and B give [name,A] and [name,B]; with no names the array
			// is empty.
			dscp.dscpList = WordSegAnalysisMap.get(ChineseWordSegementationConstant.CHARA_PERSON_NAME).stream()
					.map(name -> "[name," + name + "]").toArray(String[]::new);
			
		} catch (UnsupportedEncodingException e) {
			// On this failure dscpList stays null and only discription is set on the returned
			// object.
			e.printStackTrace();
		}
		
		return dscp;
		
	}

}
