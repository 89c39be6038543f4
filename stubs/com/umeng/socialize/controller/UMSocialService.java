// Plain stand-in for the old Umeng share SDK's UMSocialService; the project only holds one.
package com.umeng.socialize.controller;

public interface UMSocialService {
}
