/*
 * Holds a fixed list of university departments, each a SectionItem pairing a display name with its
 * drawable icon. The list starts empty and is filled only when fillList is called. fillList
 * appends every entry to the same Vector without clearing it first, so calling it twice gives each
 * department twice. getList returns that live Vector instead of a copy, so callers share and can
 * change it.
 */
package com.melvelin.vnsgu.model;

import com.melvelin.vnsgu.R;

import java.util.Vector;

public class DepartmentList {
    Vector<SectionItem> list = new Vector<SectionItem>();

    /**
     * Entries are appended in the order written, and callers get them from getList in that order;
     * to add or reorder a department, edit this sequence.
     */
    public void fillList() {
        // Each entry's icon is a drawable resource ID, so every icon named here must exist under
        // res/drawable or the build fails.
        list.add(new SectionItem("DEPARTMENT OF AQUATIC BIOLOGY",R.drawable.aquatic));
        list.add(new SectionItem("DEPARTMENT OF ARCHITECTURE",R.drawable.arc));
        list.add(new SectionItem("DEPARTMENT OF BIO SCIENCE",R.drawable.bioscience));
        list.add(new SectionItem("DEPARTMENT OF BIOTECHNOLOGY",R.drawable.biotech));
        list.add(new SectionItem("DEPARTMENT OF BUSINESS AND INDUSTRIAL MANAGEMENT",R.drawable.business_industrial_mngt));
        list.add(new SectionItem("DEPARTMENT OF CHEMISTRY",R.drawable.chemistry));
        list.add(new SectionItem("DEPARTMENT OF COMPARATIVE LITERATURE",R.drawable.comparitive));
        list.add(new SectionItem("DEPARTMENT OF COMPUTER SCIENCE",R.drawable.computer_science));
        list.add(new SectionItem("DEPARTMENT OF COMMERCE",R.drawable.commerce));
        list.add(new SectionItem("DEPARTMENT OF ECONOMICS",R.drawable.economics));
        list.add(new SectionItem("DEPARTMENT OF EDUCATION",R.drawable.education));
        list.add(new SectionItem("DEPARTMENT OF ENGLISH",R.drawable.english));
        list.add(new SectionItem("DEPARTMENT OF FINE ARTS",R.drawable.fine_arts));
        list.add(new SectionItem("DEPARTMENT OF GUJARATI",R.drawable.gujarati));
        list.add(new SectionItem("DEPARTMENT OF HUMAN RESOURCE DEVELOPMENT",R.drawable.mhrd));
        list.add(new SectionItem("DEPARTMENT OF INTERIOR DESIGN",R.drawable.interior_design));
        list.add(new SectionItem("DEPARTMENT OF LAW",R.drawable.law));
        list.add(new SectionItem("DEPARTMENT OF LIBRARY AND INFORMATION SCIENCE",R.drawable.library));
        list.add(new SectionItem("DEPARTMENT OF MATHEMATICS",R.drawable.mathematics));
        list.add(new SectionItem("DEPARTMENT OF INFORMATION AND COMMUNICATION TECHNOLOGY",R.drawable.mscit));
        list.add(new SectionItem("DEPARTMENT OF PHYSICS",R.drawable.physics));
        list.add(new SectionItem("DEPARTMENT OF PUBLIC ADMINISTRATION",R.drawable.public_administration));
        list.add(new SectionItem("MAHATMA GANDHI DEPARTMENT OF RURAL STUDIES",R.drawable.rural_study));
        list.add(new SectionItem("DEPARTMENT OF SOCIOLOGY",R.drawable.sociology));
        list.add(new SectionItem("DEPARTMENT OF STATISTICS",R.drawable.stat));
        list.add(new SectionItem("DEPARTMENT OF JOURNALISM AND MASS COMMUNICATION",R.drawable.journalism));
        list.add(new SectionItem("UNIVERSITY SCIENCE INSTRUMENT CENTER (USIC)",R.drawable.usic));
    }

    /**
     * Returns the live Vector, which is empty if fillList has not been called.
     */
    public Vector<SectionItem> getList() {
        return list;
    }
}
