/*
 * Builds menu entries for the home grid and for two option dialogs, each entry a SectionItem with
 * a label, a target string, an icon and a keyword. fillList adds the main sections,
 * fillDialogOptions the PDF choices and fillDialogZIPOptions the archive choices. All three append
 * to the same Vector, so calling more than one on an instance combines their entries. The keyword
 * is empty except for Department, Courses, Exam Rules and About.
 */
package com.melvelin.vnsgu.model;

import com.melvelin.vnsgu.R;

import java.util.Vector;

public class SectionList {
    Vector<SectionItem> list = new Vector<SectionItem>();

    /**
     * removeAbout drops only the About entry; the other 16 entries are always added in the order
     * shown.
     */
    public void fillList(boolean removeAbout) {
        list.add(new SectionItem("Department","department",R.drawable.department_icon,"department"));
        list.add(new SectionItem("Colleges","http://www.university.example/dept/uni/college.php",R.drawable.colleges_icon,""));
        list.add(new SectionItem("Courses ","http://www.university.example/AutoIndex-2.2.4/index.php",R.drawable.courses_icon,"courses"));
        list.add(new SectionItem("Admission","http://www.university.example/dept/student/admission.php",R.drawable.admission_icon,""));
        list.add(new SectionItem("Syllabus ","http://www.university.example/AutoIndex-2.2.4/index.php",R.drawable.syllabus_icon,""));
        list.add(new SectionItem("Old Papers","http://university.example/exam/oldpaper.php",R.drawable.old_paper_icon,""));
        list.add(new SectionItem("Exam Rules","http://university.example/exam/form/cir/CBCSLAW.pdf",R.drawable.rules_icon,"rules"));
        list.add(new SectionItem("Subject Code","http://university.example/exam/subjectcode.php",R.drawable.subject_code_icon,""));
        list.add(new SectionItem("Exam Schedule","http://university.example/exam/schedule.php",R.drawable.exam_schedule,""));

        list.add(new SectionItem("e-Hall Ticket","http://university.example/exam/e-Hall_ticket.php",R.drawable.e_hall_ticket_icon,""));
        list.add(new SectionItem("Result","http://university.example/exam/result.php",R.drawable.result_icon,""));
        list.add(new SectionItem("RA/RC","http://university.example/exam/form/cir/ranoti.pdf",R.drawable.rechecking_icon,""));
        list.add(new SectionItem("External Exam","http://university.example/exam/external.php",R.drawable.external_exam_icon,""));
        list.add(new SectionItem("Convocation","http://university.example/dept/student/convocation.php",R.drawable.annual_conv_icon,""));
        list.add(new SectionItem("Forms","http://university.example/exam/forms.php",R.drawable.forms_icon,""));


        list.add(new SectionItem("Contact Us","http://university.example/android_contact.html",R.drawable.contact_icon,""));
        // When kept, About comes last, at index 16 after the entries above.
        if(!removeAbout)
            list.add(new SectionItem("About","",R.drawable.about_us_icon,"about"));
    }

    public void fillDialogOptions(){
        // Three options in fixed order, so a caller handling clicks by position gets 0 for
        // browser, 1 for download and 2 for cancel.
        list.add(new SectionItem("Open PDF in browser","",R.drawable.ic_open_in_browser_black_18dp,""));
        list.add(new SectionItem("Download PDF to your Download Folder","",R.drawable.ic_file_download_black_18dp,""));
        list.add(new SectionItem("Cancel","",R.drawable.ic_cancel_black_18dp,""));
    }

    public void fillDialogZIPOptions(){
        // Two options in fixed order: position 0 downloads and position 1 cancels.
        list.add(new SectionItem("Download ZIP/RAR to your Download Folder","",R.drawable.ic_file_download_black_18dp,""));
        list.add(new SectionItem("Cancel","",R.drawable.ic_cancel_black_18dp,""));
    }

    /**
     * Returns the live Vector, which is empty until one of the fill methods runs.
     */
    public Vector<SectionItem> getList() {
        return list;
    }
}
