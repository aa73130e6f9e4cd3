// Stands in for me.jessyan.autosize.internal.CustomAdapt (AndroidAutoSize, which no registry
// serves): the interface a screen implements to name its design size. Without the AutoSize runtime
// nothing reads it; screens use the system density.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
