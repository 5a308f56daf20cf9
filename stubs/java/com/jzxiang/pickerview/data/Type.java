// Stand-in for the wheel date picker library (not served by any registry here): what the picker
// picks.
package com.jzxiang.pickerview.data;

public enum Type {
    YEAR_MONTH_DAY
}
