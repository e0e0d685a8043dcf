/*
 * Declares a public class that has no fields, constructors or methods.
 */
package cn.cysalor.tools;

public class SystemTools {
}
