/*
 * Pairs an authority's name with its test count, both as text; in the tests a count of "0" greys
 * that exam's row.
 */
package com.belvitra.Bean;

public class ButtonNames {
    String authority_name,test_count;

    public String getAuthority_name() {
        return authority_name;
    }

    public void setAuthority_name(String authority_name) {
        this.authority_name = authority_name;
    }

    public String getTest_count() {
        return test_count;
    }

    public void setTest_count(String test_count) {
        this.test_count = test_count;
    }
}
