/*
 * Declares an empty utility class with no fields or methods.
 */
package com.example.util;

public class CacheUtil {
}
