/* Stand-in for the aigestudio DatePicker's pick modes (see views.DatePicker). */
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    /** A tap on a day picks it at once (OnDatePickedListener). */
    SINGLE,
    /** Each tap on a day toggles it in the picked set (OnDateSelectedListenerNew). */
    MULTIPLE
}
