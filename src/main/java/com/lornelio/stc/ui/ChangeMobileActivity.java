/*
 * Hosts the two-step phone number change. Step 0 is ChangeMobileFragment and step 1 is
 * NewPhoneNumberFragment, and showFragment swaps the chosen one into R.id.content. On step 1 the
 * title back button returns to step 0; on step 0 it finishes the activity.
 */
package com.lornelio.stc.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.lornelio.stc.R;
import com.lornelio.stc.databinding.ActivityChangeMobileBinding;
import com.lornelio.stc.ui.fragment.ChangeMobileFragment;
import com.lornelio.stc.ui.fragment.NewPhoneNumberFragment;

import java.util.Stack;

public class ChangeMobileActivity extends BaseActivity<ActivityChangeMobileBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    protected void initView() {
        dataBinding.layoutTitle.titleName.setText("修改手机号");
        dataBinding.layoutTitle.titleBack.setOnClickListener(v -> {
            if (isFirstFragment) {
                finish();
            } else {
                showFragment(0);
            }
        });
        showFragment(0);
    }

    Stack<Fragment> fragmentStack = new Stack<>();

    private boolean isFirstFragment = true;

    public void showFragment(int position) {
        // Both fragments are created once, on first use, at fixed indexes 0 and 1; any other
        // position makes elementAt throw.
        if (fragmentStack.isEmpty()) {
            fragmentStack.add(ChangeMobileFragment.getInstance());
            fragmentStack.add(NewPhoneNumberFragment.getInstance());
        }
        isFirstFragment = position == 0;
        if (isFirstFragment) {
            // Returning to step 0 removes pending messages 0 and 1 from the second fragment's
            // handler so they do not fire while it is off screen.
            if (((NewPhoneNumberFragment) fragmentStack.get(1)).mHandler != null) {
                ((NewPhoneNumberFragment) fragmentStack.get(1)).mHandler.removeMessages(0);
                ((NewPhoneNumberFragment) fragmentStack.get(1)).mHandler.removeMessages(1);
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content, fragmentStack.elementAt(position));
        // Runs the transaction synchronously, so the shown fragment matches isFirstFragment as
        // soon as this returns; it is also allowed after the state has been saved.
        transaction.commitNowAllowingStateLoss();
    }


    /**
     * The stack is cleared so no fragment instances outlive the activity through it.
     */
    public void closeActivity() {
        fragmentStack.clear();
        finish();
    }
}
