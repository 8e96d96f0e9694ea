// Stands in for com.github.gzuliyujiang.wheelview.contract.WheelFormatter (WheelView library): turns an item into its text.
package com.github.gzuliyujiang.wheelview.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
