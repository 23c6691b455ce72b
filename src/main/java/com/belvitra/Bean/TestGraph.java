/*
 * Holds a package-visible test name, initialised to an empty string.
 */
package com.belvitra.Bean;

public class TestGraph {
    String testname;

   public  TestGraph(){
       testname="";
    }

}
