/*
 * Holds static fields shared by the ad classes: two server endpoints, a log switch, an ad-shown
 * flag and an app-exit flag.
 */
package com.mivivel.meditationbanner;

public class ApplicationConstantAppMeditation {

    public static String forResponse = "http://adcontrol.example/AddController/script/resCounter_new.php";

    public static String appTypeUrl = "http://adcontrol.example/AddController/script/reqCountryAppID.php";

    public static Boolean isLog = false;

    public static Boolean isShowStatusBool = false;

    public static Boolean isAppExit = false;
}
