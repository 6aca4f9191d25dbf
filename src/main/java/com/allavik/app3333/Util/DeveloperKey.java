/*
 * Declares an empty class with no fields or methods.
 */
package com.allavik.app3333.Util;

public class DeveloperKey {
}
