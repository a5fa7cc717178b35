/*
 * Per-task state built from a TaskItem by create, which copies every item field and uses the
 * caller's count as the id. Placement starts as ALL, both as the field default and in create.
 */
package com.baidu.tryplaybox.award.task;

public class TaskState {
    public enum Placement {
        TOP, BOTTOM, ALL;
    }

    public int id;
    public int upId;
    public int upType;

    public String title;
    public int curProgress;
    public int totalProgress;

    public int money;
    public int status;

    public Placement placement = Placement.ALL;

    /**
     * The id comes only from count, never from the item; for example, count 3 gives id 3 whatever
     * the item's upId is.
     */
    public static TaskState create(final TaskItem item, int count) {
        final TaskState state = new TaskState();
        state.id = count;

        state.upId = item.upId;
        state.upType = item.upType;

        state.title = item.title;
        state.curProgress = item.curProgress;
        state.totalProgress = item.totalProgress;

        state.money = item.money;
        state.status = item.status;

        state.placement = Placement.ALL;

        return state;
    }
}
