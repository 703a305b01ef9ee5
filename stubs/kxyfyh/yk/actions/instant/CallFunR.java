package kxyfyh.yk.actions.instant;

import kxyfyh.yk.action.Action;

/**
 * 引擎替身（stubs/）：即时动作，调用 run.start(目标)。
 */
public class CallFunR extends Action {
	public interface Run {
		void start(kxyfyh.yk.node.YKNode node);
	}

	private final Run run;

	private CallFunR(Run run) {
		this.run = run;
	}

	public static CallFunR action(Run run) {
		return new CallFunR(run);
	}

	@Override
	public void step(float dt) {
		run.start(target);
	}
}
