// Stand-in for the Play services task completion listener (not generic).
package f1;

public interface OnCompleteListener {
    void onComplete(Task task);
}
