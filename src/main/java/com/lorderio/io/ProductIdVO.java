package com.lorderio.io;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable product reference passed to the product detail screen and back on the "COLLECTOR"
 * event. position is the row that opened the detail, or -1 when there is none.
 */
public class ProductIdVO implements Parcelable {
    private String id;
    private int position = -1;
    /**
     * The getter is isCollect and the setter setCollect, so Kotlin reads and writes it as
     * isCollect.
     */
    private boolean isCollect;

    public ProductIdVO() {
    }

    protected ProductIdVO(Parcel in) {
        id = in.readString();
        position = in.readInt();
        isCollect = in.readByte() != 0;
    }

    public static final Creator<ProductIdVO> CREATOR = new Creator<ProductIdVO>() {
        @Override
        public ProductIdVO createFromParcel(Parcel in) {
            return new ProductIdVO(in);
        }

        @Override
        public ProductIdVO[] newArray(int size) {
            return new ProductIdVO[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(position);
        dest.writeByte((byte) (isCollect ? 1 : 0));
    }
}
