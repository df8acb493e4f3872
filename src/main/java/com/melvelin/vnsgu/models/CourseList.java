/*
 * Builds a list of course groups from the bundled raw JSON resource as soon as it is constructed.
 * The constructor reads the whole resource into the json field as text, and parse then turns that
 * text into CourseItem objects, each holding CourseSubItem entries. readJsonFile must run before
 * parse, because parse reads only that field.
 */
package com.melvelin.vnsgu.models;

import android.content.Context;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.model.CourseItem;
import com.melvelin.vnsgu.model.CourseSubItem;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Vector;

import org.json.JSONArray;

public class CourseList {

    private String json;
    /**
     * Starts empty, so a failed read or parse leaves it empty rather than null.
     */
    private Vector<CourseItem> list=new Vector<>();

    public Vector<CourseItem> getList() {
        return list;
    }

    public void setList(Vector<CourseItem> list) {
        this.list = list;
    }

    public CourseList (Context context){
        readJsonFile(context);
        parse();
    }




    /**
     * Expects a top-level array of objects, each with a "title" and a "data" array of names. For
     * example, [{"title":"A","data":["x","y"]}] yields one item A with sub-items x and y.
     */
    void parse(){

        // Any parse error ends the loop silently. An empty json string from a failed read throws
        // at once, which leaves the list empty.
        try {
            JSONArray jsonArray =new JSONArray(json);
            for(int i=0;i<jsonArray.length();i++){
                CourseItem item =new CourseItem();

                item.setTitle(jsonArray.getJSONObject(i).getString("title"));

                // getString returns the value's text form, and that text is parsed again as an
                // array of names.
                JSONArray dArray =new JSONArray(jsonArray.getJSONObject(i).getString("data"));
                for(int j=0;j<dArray.length();j++){

                    CourseSubItem sub=new CourseSubItem();
                    // optString converts non-string entries to their text form instead of
                    // throwing.
                    sub.setName(dArray.optString(j));
                    item.getSubItem().add(sub);

                }

                // Items are added one at a time, so an exception partway through keeps every item
                // parsed before it.
                list.add(item);


            }
        }catch (Exception e){

        }
    }

    /**
     * Reads the whole resource as UTF-8 in 1024-char chunks. On any exception json becomes the
     * empty string, which parse then rejects.
     */
    void readJsonFile(Context context){

        InputStream is = context.getResources().openRawResource(R.raw.courses);
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            int n;
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
            is.close();
            json=writer.toString();
        } catch (Exception e) {
            json="";
        }
    }

}
