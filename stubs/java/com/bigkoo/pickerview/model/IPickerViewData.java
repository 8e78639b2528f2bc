// Stand-in for com.bigkoo.pickerview.model.IPickerViewData (Android-PickerView 3.x API), written from this
// app's callers: an option that gives its own display text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
