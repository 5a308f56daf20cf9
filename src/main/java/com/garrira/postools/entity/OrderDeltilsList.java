/*
 * Declares an empty class with no fields or methods.
 */
package com.garrira.postools.entity;

public class OrderDeltilsList {
}
