/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.example.model;

public class Entrustments {
}
