/*
 * Stand-in for com.github.javiersantos.appupdater.enums.AppUpdaterError (see AppUpdaterUtils): the one failure
 * the stand-in reports.
 */
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
    NETWORK_NOT_AVAILABLE
}
