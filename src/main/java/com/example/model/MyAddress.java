package com.example.model;

/**
 * An address of the list, handed between screens: the same fields as Address.
 */
public class MyAddress extends Address {
}
