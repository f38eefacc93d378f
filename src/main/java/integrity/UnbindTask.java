/*
 * Tears down an IntegrityServiceConnection. Mode 0 unbinds the service and fails outstanding
 * tasks; any other mode detaches the death recipient through a ServiceBinding and marks the
 * connection unbound.
 */
package integrity;

import binding.ServiceBinding;

public final class UnbindTask extends ServiceTask {

    public final int mode;

    public final Object target;

    public UnbindTask(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void execute() {
        int currentMode = this.mode;
        Object currentTarget = this.target;
        switch (currentMode) {
            case 0:
                IntegrityServiceConnection connection = (IntegrityServiceConnection) currentTarget;
                // Unbinding runs only when a service is held, but pending tasks are failed in
                // every case, so waiting callers get an exception even if no service was bound.
                if (connection.service != null) {
                    Object[] args = new Object[0];
                    connection.logger.log("Unbind from service.", args);
                    connection.context.unbindService(connection.serviceConnection);
                    connection.bound = false;
                    connection.service = null;
                    connection.serviceConnection = null;
                }
                connection.failPendingTasks();
                return;
            default:
                ServiceBinding binding = (ServiceBinding) currentTarget;
                IntegrityServiceConnection owner = (IntegrityServiceConnection) binding.owner;
                owner.logger.log("unlinkToDeath");
                // Requires owner.service to be non-null, because its binder is read here before
                // the field is cleared.
                owner.service.asBinder().unlinkToDeath(owner.deathRecipient, 0);
                IntegrityServiceConnection currentOwner = (IntegrityServiceConnection) binding.owner;
                currentOwner.service = null;
                currentOwner.bound = false;
                return;
        }
    }
}
