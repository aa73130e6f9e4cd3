package com.lorderio.io;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable title and address of the page the web screen opens. url may also hold an HTML
 * fragment, which the web screen wraps in a page.
 */
public class WebVo implements Parcelable {
    private String title;
    private String url;

    public WebVo() {
    }

    protected WebVo(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public static final Creator<WebVo> CREATOR = new Creator<WebVo>() {
        @Override
        public WebVo createFromParcel(Parcel in) {
            return new WebVo(in);
        }

        @Override
        public WebVo[] newArray(int size) {
            return new WebVo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }
}
