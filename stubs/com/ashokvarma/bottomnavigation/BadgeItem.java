// Stand-in for BottomNavigationBar's BadgeItem (ashokvarma); the project only declares a field of this type.
package com.ashokvarma.bottomnavigation;

public class BadgeItem {
}
