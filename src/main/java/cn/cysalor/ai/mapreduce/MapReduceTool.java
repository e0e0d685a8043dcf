package cn.cysalor.ai.mapreduce;

/**
 * MapReduce 工具类
 *
 */
public class MapReduceTool {

}
