/*
 * Holds an empty model class with no fields or methods.
 */
package cn.cysalor.ih.hpk.hpkmodel;

public class HpkClientInfo {

}
