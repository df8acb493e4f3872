/*
 * Holds ready-made HTML pages as strings. Each page is a complete document with a heading and one
 * paragraph. The strings are instance fields, not static, so a caller has to create a Constant
 * before reading any page.
 */
package com.melvelin.vnsgu.utility;

/**
 * The HTML pages that DashboardFragment and ContactFragment show.
 */
public class Constant {

    /**
     * Because these fields are public and non-final, any holder of an instance can replace a
     * page's markup before it is shown.
     */
    public String history = "<html><body><h2>History</h2><p>The university was founded to serve the region's colleges and students.</p></body></html>";

    public String brief = "<html><body><h2>Brief Profile</h2><p>A university with teaching departments and affiliated colleges.</p></body></html>";

    public String Crest = "<html><body><h2>University Crest</h2><p>The crest shows a lamp of learning above an open book.</p></body></html>";

    /**
     * The ampersand is written as &amp; so that the heading renders as a literal "&" in HTML.
     */
    public String Mission = "<html><body><h2>Vision &amp; Mission</h2><p>To offer quality education, research and service to society.</p></body></html>";

    public String Chancellor = "<html><body><h2>Vice Chancellor</h2><p>The Vice Chancellor leads the university's academic and administrative work.</p></body></html>";

    public String Registrar = "<html><body><h2>Registrar</h2><p>The Registrar keeps the university's records and runs its office.</p></body></html>";

    public String Senate = "<html><body><h2>Senate</h2><p>The Senate is the university's supreme authority.</p></body></html>";

    public String Syndicate = "<html><body><h2>Syndicate</h2><p>The Syndicate is the university's executive body.</p></body></html>";

    public String Council = "<html><body><h2>Academic Council</h2><p>The Academic Council oversees teaching, courses and examinations.</p></body></html>";

    /**
     * Lines of the contact page are separated with <br> tags inside a single paragraph.
     */
    public String html = "<html><body><h2>Contact Us</h2><p>University Campus<br>Phone: 000-0000000<br>Email: info@university.example</p></body></html>";
}
