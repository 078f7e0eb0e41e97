/*
 * Rebuilds Approver objects from a Parcel for Android's Parcelable machinery. createFromParcel
 * hands the parcel to the Approver(Parcel) constructor, and newArray returns an Approver array
 * filled with nulls.
 */
package com.obtetor.applib.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ApproverCreator implements Parcelable.Creator {

    public Approver newApprover(Parcel source) {
        return new Approver(source);
    }

    public Approver[] newApproverArray(int size) {
        return new Approver[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return newApprover(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newApproverArray(size);
    }
}
