package cn.cysalor.ai.music;

/**
 * 音频文件元数据基础类
 * 
 * MusicDscp类功能:描述音频文件,即形成对该音频文件的基本描述
 * 1)音频文件自带的元数据,如： 标题,艺术家,专辑,发行日期,评论,流派 
 * 2)分词后，存在于该标题中的人名，地名，物品名，动物名，植物名，时间，称呼，外号，描述词汇，其他实体
 *
 */
public class MusicDscp {

	// 标题(title)
	String title;

	// 艺术家(artist)
	String artist;

	// 专辑(album)
	String album;

	// 发行日期(year)
	String year;

	// 评论(comment)
	String comment;

	// 流派(genre)
	String genre;
	
	// 音频文件描述，既各元数据以及自定义属性的字符串形式	
	String discription;
	
	// 音频描述词，是对音频的一个关键词词集描述
	// 例如描述了 音频标题的 [alibi,never_has_been_told]，[sequence,5000],[name,xxx],[name,xx]这样的格式
	String[] dscpList;

}
