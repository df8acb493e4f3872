/*
 * Single callback that hands the implementer a java.io.File when it fires.
 */
package com.melvelin.vnsgu.listners;

import java.io.File;

public interface SetOnPdfCompleteListner {

    void onDownloadCOmplerte(File file);

}
