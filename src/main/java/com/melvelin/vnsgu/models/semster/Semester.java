/*
 * Declares an empty class with no fields or methods.
 */
package com.melvelin.vnsgu.models.semster;

public class Semester {
}
