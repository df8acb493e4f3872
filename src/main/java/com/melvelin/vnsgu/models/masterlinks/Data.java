/*
 * Gson data holder for a set of link strings plus an integer id, each field bound to its JSON key
 * by @SerializedName. Keys absent from the JSON leave a string field null and the id 0. The
 * getters and setters read and write the fields directly with no checks, and toString formats a
 * subset of them.
 */
package com.melvelin.vnsgu.models.masterlinks;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("exam_schedule")
    private String examSchedule;

    @SerializedName("dwn")
    private String dwn;

    @SerializedName("other_info")
    private String other_info;

    @SerializedName("old_paper")
    private String oldPaper;

    @SerializedName("syllabus")
    private String syllabus;

    @SerializedName("subject_code")
    private String subject_code;

    @SerializedName("ra_rc")
    private String raRc;

    @SerializedName("external_exam")
    private String externalExam;

    /**
     * A primitive int, so a missing or null id reads as 0 rather than null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("admission")
    private String admission;

    /**
     * exam_rule's accessors come before its field. Gson binds by the annotation, so where the
     * field is placed has no effect on parsing.
     */
    public String getExam_rule() {
        return exam_rule;
    }

    public void setExam_rule(String exam_rule) {
        this.exam_rule = exam_rule;
    }

    @SerializedName("exam_rule")
    private String exam_rule;

    @SerializedName("forms")
    private String forms;

    @SerializedName("convocation")
    private String convocation;


    public String getSubject_code() {
        return subject_code;
    }

    public void setSubject_code(String subject_code) {
        this.subject_code = subject_code;
    }

    public void setSyllabus(String syllabus) {
        this.syllabus = syllabus;
    }

    public String getSyllabus() {
        return syllabus;
    }

    public String getOther_info() {
        return other_info;
    }

    public void setOther_info(String other_info) {
        this.other_info = other_info;
    }

    public void setConvocation(String convocation) {
        this.convocation = convocation;
    }

    public String getConvocation() {
        return convocation;
    }

    public void setRaRc(String raRc) {
        this.raRc = raRc;
    }

    public String getRaRc() {
        return raRc;
    }

    public void setExamSchedule(String examSchedule) {
        this.examSchedule = examSchedule;
    }

    public String getExamSchedule() {
        return examSchedule;
    }

    public void setDwn(String dwn) {
        this.dwn = dwn;
    }

    public String getDwn() {
        return dwn;
    }

    public void setOldPaper(String oldPaper) {
        this.oldPaper = oldPaper;
    }

    public String getOldPaper() {
        return oldPaper;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setAdmission(String admission) {
        this.admission = admission;
    }

    public String getAdmission() {
        return admission;
    }

    public void setExternalExam(String externalExam) {
        this.externalExam = externalExam;
    }

    public String getExternalExam() {
        return externalExam;
    }

    public void setForms(String forms) {
        this.forms = forms;
    }

    public String getForms() {
        return forms;
    }

    /**
     * Includes ten fields; subject_code, other_info and exam_rule do not appear in the output.
     */
    @Override
    public String toString() {
        return
                "Data{" +
                        "syllabus='" + syllabus + '\'' +
                        ", convocation='" + convocation + '\'' +
                        ", raRc='" + raRc + '\'' +
                        ", examSchedule='" + examSchedule + '\'' +
                        ", dwn='" + dwn + '\'' +
                        ", oldPaper='" + oldPaper + '\'' +
                        ", id=" + id +
                        ", admission='" + admission + '\'' +
                        ", externalExam='" + externalExam + '\'' +
                        ", forms='" + forms + '\'' +
                        "}";
    }
}
