/*
 * NavHost swaps in HideAddNavigator as the fragment navigator. Its navigate and popBackStack keep
 * a deque of destination ids in step with the FragmentManager back stack, naming each transaction
 * from the deque's depth and the destination id so that a pop can build the same name again.
 */
package com.velnetix.vpn;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import java.util.ArrayDeque;

/**
 * Hosts the navigation graph (res/xml/nav_graph.xml), which starts at MainFragment. Going to
 * another screen hides the current fragment and adds the next one, and going back shows it again:
 * MainFragment keeps its view, and with it the VPN connection, while another screen is on top.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public static final class NavHost extends NavHostFragment {
        @Override
        protected Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
            // The host's child fragment manager and its own id become the navigator's manager and
            // container.
            return new HideAddNavigator(requireContext(), getChildFragmentManager(), getId());
        }
    }

    @Navigator.Name("fragment")
    public static final class HideAddNavigator extends FragmentNavigator {
        private final Context context;
        private final FragmentManager manager;
        private final int containerId;
        /**
         * Destination ids in navigation order; its size gives the number in each back-stack entry
         * name.
         */
        private final ArrayDeque<Integer> backStack = new ArrayDeque<>();

        public HideAddNavigator(Context context, FragmentManager manager, int containerId) {
            super(context, manager, containerId);
            this.context = context;
            this.manager = manager;
            this.containerId = containerId;
        }

        @Override
        public NavDestination navigate(Destination destination, Bundle args, NavOptions navOptions, Navigator.Extras navigatorExtras) {
            // A commit after state is saved would throw, so the navigation is dropped and null
            // reports that no destination was reached.
            if (manager.isStateSaved()) {
                return null;
            }
            Fragment next = manager.getFragmentFactory().instantiate(context.getClassLoader(), destination.getClassName());
            next.setArguments(args);
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment current = manager.getPrimaryNavigationFragment();
            if (current != null) {
                transaction.hide(current);
            }
            transaction.add(containerId, next);
            transaction.setPrimaryNavigationFragment(next);
            // The first destination gets no back-stack entry. Example: with one id already held,
            // the second screen's entry is named "2-" plus its id.
            if (!backStack.isEmpty()) {
                transaction.addToBackStack(backStack.size() + 1 + "-" + destination.getId());
            }
            transaction.setReorderingAllowed(true);
            transaction.commit();
            // The id is added after the name is built, so the name's number equals the deque's
            // size once this id is in it, which is what popBackStack rebuilds.
            backStack.add(destination.getId());
            return destination;
        }

        @Override
        public boolean popBackStack() {
            if (backStack.isEmpty() || manager.isStateSaved()) {
                return false;
            }
            // Rebuilds the name navigate gave this screen and pops inclusively to it, undoing both
            // the add and the hide in one step.
            manager.popBackStack(backStack.size() + "-" + backStack.peekLast(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            backStack.removeLast();
            return true;
        }
    }
}
