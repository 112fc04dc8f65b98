/*
 * Stand-in for the AwesomeValidation library, which can't be had here: only the style the app uses.
 */
package com.basgeekball.awesomevalidation;

/**
 * The library's enum also has other styles, such as COLORATION.
 */
public enum ValidationStyle {
    BASIC
}
