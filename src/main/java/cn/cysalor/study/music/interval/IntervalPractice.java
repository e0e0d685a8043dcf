/*
 * Declares a public class that has no fields, constructors or methods.
 */
package cn.cysalor.study.music.interval;

public class IntervalPractice {
}
