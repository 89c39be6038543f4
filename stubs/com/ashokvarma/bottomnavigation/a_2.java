// Stand-in for BottomNavigationBar's badge item (ashokvarma BadgeItem) under its scrambled name a_2;
// the project only declares a field of this type.
package com.ashokvarma.bottomnavigation;

public class a_2 {
}
