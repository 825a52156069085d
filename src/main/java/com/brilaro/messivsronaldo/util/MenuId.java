/*
 * Declares an enum type that has no constants, so it has no values.
 */
package com.brilaro.messivsronaldo.util;

public enum  MenuId {
}
