/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralrarix.motorfans;

public class DataBindingInfo {

}
