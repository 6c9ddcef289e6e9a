/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fenvidor.paperassist.main;

class EmptyHolder {
}
