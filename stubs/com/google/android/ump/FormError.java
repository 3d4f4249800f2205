/* Stand-in for UMP's form error. */
package com.google.android.ump;

public class FormError {
}
