/*
 * Holds one question's content, options, answer key and the user's response, serializable like the
 * Test and TestDetails objects that list it. Content fields are strings. The answer state is split
 * across selected_answer as an int, selected_answer_value and option_selected as strings, and
 * three booleans for added-after, reported and preview status. The class has no logic: accessors
 * store and return values, and a few fields get explicit starting values.
 */
package com.belvitra.Bean;

import java.io.Serializable;

public class question implements Serializable {

    /**
     * report starts as an empty string rather than null, so getReport returns an empty string
     * until set; every other string field on this line starts as null.
     */
    String question,Question_type,optionA,optionE,multians,optionB,optionC,optionD,answer,subject_id,topic_id,test_id,explanation,report="",standard,is_referred,is_passage,id,quiz_id;
    /**
     * Both ints default to 0, so an unset selected_answer reads as 0 and this class alone cannot
     * tell it apart from an explicit 0.
     */
    int question_id,selected_answer;
    String selected_answer_value,comprehension,user_id,comprehension_id,option_selected;
    /**
     * A boxed Long starting at 0; setTime_taken accepts null, which getTime_taken would then
     * return and which would throw if a caller unboxes it.
     */
    Long time_taken=0l;
    /**
     * These three flags start false; isaddedafter and isreported are read through methods named
     * isaddedafter() and isreported().
     */
    boolean isaddedafter=false;
    boolean isreported=false;
    boolean preview=false;

    public String getComprehension() {
        return comprehension;
    }

    public void setComprehension(String comprehension) {
        this.comprehension = comprehension;
    }

    public String getOption_selected() {
        return option_selected;
    }

    public void setOption_selected(String option_selected) {
        this.option_selected = option_selected;
    }

    public String getComprehension_id() {
        return comprehension_id;
    }

    public void setComprehension_id(String comprehension_id) {
        this.comprehension_id = comprehension_id;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuiz_id() {
        return quiz_id;
    }

    public void setQuiz_id(String quiz_id) {
        this.quiz_id = quiz_id;
    }

    public String getIs_referred() {
        return is_referred;
    }

    public void setIs_referred(String is_referred) {
        this.is_referred = is_referred;
    }

    public String getIs_passage() {
        return is_passage;
    }

    public void setIs_passage(String is_passage) {
        this.is_passage = is_passage;
    }

    public boolean isPreview() {
        return preview;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public boolean isaddedafter() {
        return isaddedafter;
    }

    /**
     * The parameter is named addedafter, so the field is assigned without a this prefix.
     */
    public void setIsaddedafter(boolean addedafter) {
        isaddedafter = addedafter;
    }

    public boolean isreported() {
        return isreported;
    }

    public void setIsreported(boolean isreported) {
        this.isreported = isreported;
    }

    public String getSelected_answer_value() {
        return selected_answer_value;
    }

    /**
     * selected_answer_value and option_selected are kept apart from the int selected_answer;
     * setting one does not update the others.
     */
    public void setSelected_answer_value(String selected_answer_value) {
        this.selected_answer_value = selected_answer_value;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestion_type() {
        return Question_type;
    }

    /**
     * Writes to Question_type, whose capital letter keeps it distinct from the lowercase
     * parameter.
     */
    public void setQuestion_type(String question_type) {
        Question_type = question_type;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionE() {
        return optionE;
    }

    public void setOptionE(String optionE) {
        this.optionE = optionE;
    }

    /**
     * multians is an independent string; nothing in this class compares it or answer with the
     * selected fields.
     */
    public String getMultians() {
        return multians;
    }

    public void setMultians(String multians) {
        this.multians = multians;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public Long getTime_taken() {
        return time_taken;
    }

    public void setTime_taken(Long time_taken) {
        this.time_taken = time_taken;
    }

    public int getSelected_answer() {
        return selected_answer;
    }

    /**
     * Any int is accepted; no range check ties it to the number of options present.
     */
    public void setSelected_answer(int selected_answer) {
        this.selected_answer = selected_answer;
    }
}
