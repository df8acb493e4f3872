/*
 * Loads the course catalogue from the raw resource R.raw.courses and turns it into a Vector of
 * CourseItem, each holding CourseSubItem names. The constructor runs readJsonFile before parse,
 * because parse reads the json field that readJsonFile sets. Each step logs its errors instead of
 * throwing, keeping any items added before a failure.
 */
package com.melvelin.vnsgu.model;

import android.content.Context;

import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.utils.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Vector;

import org.json.JSONArray;

public class CourseList {
    private Vector<CourseItem> list = new Vector<CourseItem>();
    private String json;

    public Vector<CourseItem> getList() {
        return list;
    }

    public void setList(Vector<CourseItem> list) {
        this.list = list;
    }

    public CourseList(Context context){
        readJsonFile(context);
        parse();
    }

    /**
     * Expects an array of objects, each with a title and a data field that is read as a string and
     * parsed again, so data may be a nested array or a string holding one; for example, one object
     * whose data holds the names x and y gives one item with two sub-items.
     */
    void parse(){
        try {
            JSONArray arr = new JSONArray(json);
            for(int i = 0; i < arr.length(); i++){
                CourseItem temp = new CourseItem();
                temp.setTitle(arr.getJSONObject(i).getString("title"));
                JSONArray subArray = new JSONArray(arr.getJSONObject(i).getString("data"));
                for(int j = 0; j < subArray.length(); j++){
                    CourseSubItem subTemp = new CourseSubItem();
                    // optString gives an empty string for a null entry instead of throwing.
                    subTemp.setName(subArray.optString(j));
                    temp.getSubItem().add(subTemp);
                }
                list.add(temp);
            }
        } catch (Exception e){
            Logger.debugE("" + e.getMessage());
        }
    }

    /**
     * Copies the resource into a string in 1024-char chunks, decoding it as UTF-8. On failure json
     * becomes empty, so parse then fails, logs and leaves the list empty.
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
            json = writer.toString();
        } catch (Exception e){
            Logger.debugE("" + e.getMessage());
            json = "";
        }
    }
}
